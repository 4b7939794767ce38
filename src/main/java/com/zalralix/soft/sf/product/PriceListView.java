/*
 * Screen contract; the price-list row holder reads pricesToShow, showImages and getImagesPath from
 * it while binding each row.
 */
package com.zalralix.soft.sf.product;

import java.util.List;

public interface PriceListView extends ProductsView {

    void setUpParent();

    void showSendingPriceListMessage();

    void enableImageWith(String imagesPath);

    void showGroupFilterDialog(List<String> groups);

    int pricesToShow();

    boolean showImages();

    String getImagesPath();
}
