// Stand-in for the image slider library (com.denzcoskun.imageslider), which no registry serves: a ViewPager2 that shows each given image, loaded by Glide.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.denzcoskun.imageslider.models.SlideModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows each slide's image, loaded by Glide, as a page of a swipeable ViewPager2. Unlike the
 * library's slider, this stub ignores the XML attributes (auto-cycle, period, corner radius,
 * placeholder) and draws no indicator dots.
 */
public class ImageSlider extends FrameLayout {
    final ViewPager2 pager;
    List<SlideModel> slides = new ArrayList<>();

    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                return new RecyclerView.ViewHolder(image) {};
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ImageView image = (ImageView) holder.itemView;
                SlideModel slide = slides.get(position);
                image.setScaleType(slide.scaleType.scaleType);
                Glide.with(image).load(slide.imageUrl).into(image);
            }

            @Override
            public int getItemCount() {
                return slides.size();
            }
        });
    }

    public void setImageList(List<SlideModel> imageList) {
        slides = new ArrayList<>(imageList);
        pager.getAdapter().notifyDataSetChanged();
    }
}
