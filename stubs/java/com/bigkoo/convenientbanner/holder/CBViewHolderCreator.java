// Stand-in for the ConvenientBanner library (com.bigkoo:convenientbanner), which no registry here
// serves: the factory the banner asks for one holder per page.
package com.bigkoo.convenientbanner.holder;

/**
 * Creates the holders of a banner's pages.
 *
 * @param <H> the holder type
 */
public interface CBViewHolderCreator<H> {

    /** Returns a new holder for one page. */
    H createHolder();
}
