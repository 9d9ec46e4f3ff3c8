// Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner), which no registry serves.
package com.bigkoo.convenientbanner.holder;

/**
 * Makes a new {@link Holder} for each page the banner builds.
 */
public interface CBViewHolderCreator<Holder> {

    Holder createHolder();
}
