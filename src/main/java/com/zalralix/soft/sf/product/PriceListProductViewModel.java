/*
 * Product row model that adds an array of price strings and a list of image file names. With
 * callSuper set to false, the Lombok-generated equals and hashCode compare only these two fields
 * and ignore the superclass state.
 */
package com.zalralix.soft.sf.product;

import com.zalralix.soft.sf.util.ObjectUtils;

import java.util.List;

@lombok.Data
@lombok.NoArgsConstructor
@lombok.EqualsAndHashCode(callSuper = false)
public class PriceListProductViewModel extends ProductViewModel {

    private String[] prices;
    private List<String> images;

    @lombok.Builder(builderMethodName = "construct", buildMethodName = "done", builderClassName = "Builder")
    public PriceListProductViewModel(String code, String description, String prices[], String quantity, String letter, String color, boolean isPriceVisible, String group, boolean groupHeader, List<String> images, String unit, boolean fractional, double tax) {
        super(code, description, null, quantity, letter, color, isPriceVisible, group, groupHeader, 0L, unit, fractional, tax);
        this.prices = prices;
        this.images = images;
    }

    public boolean hasImages() {
        // True only for a non-null, non-empty list.
        return ObjectUtils.nonNull(images) && images.size() > 0;
    }
}
