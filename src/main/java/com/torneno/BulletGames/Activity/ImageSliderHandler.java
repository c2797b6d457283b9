/*
 * Loads banner images for an ImageSlider from the slider endpoint as soon as the handler is built.
 * init posts with no body, reads each slider_image URL from the sliderdata array into a SlideModel
 * with FIT scaling, and hands the whole list to the slider.
 */
package com.torneno.BulletGames.Activity;

import android.app.Activity;

import com.denzcoskun.imageslider.ImageSlider;
import com.denzcoskun.imageslider.constants.ScaleTypes;
import com.denzcoskun.imageslider.models.SlideModel;
import com.torneno.Utils.API.PostTo;
import com.torneno.Utils.API.Server;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ImageSliderHandler {
    List<SlideModel> modelList = new ArrayList<>();
    Activity activity;
    ImageSlider slider;
    Server server;

    public ImageSliderHandler(Activity activity, ImageSlider slider) {
        this.activity = activity;
        this.slider = slider;
        this.server = new Server(activity, PostTo.GET_SLIDER_IMAGES,false);
        init();
    }

    public void init() {
        modelList.clear();
        server.POST((JSON, status, isTrue) -> {
            if (isTrue) {
                try {
                    JSONArray jsonArray = JSON.getJSONArray("sliderdata");
                    // An empty array returns early, and a JSONException is swallowed. In both
                    // cases setImageList is not called, so the slider keeps what it showed before.
                    if (jsonArray.length() == 0) return;

                    for (int i = 0; i < jsonArray.length(); i++) {
                        modelList.add(new SlideModel(jsonArray.getJSONObject(i).getString("slider_image"), ScaleTypes.FIT));
                    }

                    slider.setImageList(modelList);

                } catch (JSONException e) {
                }
            }
        });
    }
}
