// Replacement for ConvenientBanner's CBViewHolderCreator (com.bigkoo.convenientbanner), which no
// registry here serves.
package com.bigkoo.convenientbanner.holder;

/**
 * Makes a new {@link Holder} for each banner page.
 */
public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
