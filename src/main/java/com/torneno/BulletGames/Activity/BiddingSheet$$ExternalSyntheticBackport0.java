/*
 * An empty public final class whose only member is a no-argument constructor.
 */
package com.torneno.BulletGames.Activity;

public final class BiddingSheet$$ExternalSyntheticBackport0
{

    public BiddingSheet$$ExternalSyntheticBackport0()
    {
    }
}
