/*
 * Bottom sheet that pages through one product's images in a ViewPager, with close, left and right
 * buttons. A caller builds it with of(), passing the price list view that supplies the images
 * directory and a Picasso instance. It then calls show() with the image names, which are stored as
 * fragment arguments. When the view is inflated, onCreateView binds the layout, and setUp reads
 * the names back and hands them, with the directory, to a SlidingImageAdapter. The arrow buttons
 * appear only for multi-image lists and move one page at a time within the list bounds.
 */
package com.zalralix.soft.sf.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.ViewCollections;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zalralix.soft.sf.R;
import com.zalralix.soft.sf.util.ObjectUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ItemSlideImagesOptionFragment extends BottomSheetDialogFragment {

  private static final Logger log =
      LoggerFactory.getLogger(ItemSlideImagesOptionFragment.class);

  @BindView(R.id.pager)
  ViewPager pager;

  @BindViews({R.id.bt_right, R.id.btn_left})
  List<View> moveButtons;

  private static final String ARG_IMAGES =
      "com.zalralix.soft.sf.product.PriceListActivity.IMAGES";

  /**
   * Image names read back from the arguments in setUp; the arrow handlers use its size as the
   * paging bound.
   */
  private ArrayList<String> images;

  private PriceListView view;

  private Picasso picasso;

  /**
   * Used by of(). Both arguments are required, because setUp reads the images directory from view
   * and the adapter needs picasso.
   */
  private ItemSlideImagesOptionFragment(PriceListView view, Picasso picasso) {
    this.view = Objects.requireNonNull(view, "view");
    this.picasso = Objects.requireNonNull(picasso, "picasso");
  }

  /**
   * Only for Android re-creating the sheet, which then closes: its view and Picasso are not kept.
   */
  public ItemSlideImagesOptionFragment() {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // savedInstanceState is non-null only when Android re-creates the sheet. That instance has no
    // view or picasso, so it is dismissed here.
    if (savedInstanceState != null) {
      dismiss();
    }
  }

  public static ItemSlideImagesOptionFragment of(PriceListView view,
      Picasso picasso) {
    return new ItemSlideImagesOptionFragment(view, picasso);
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater
        .inflate(R.layout.view_item_image_slide_option, container, false);
    ButterKnife.bind(this, rootView);
    setUp(rootView);
    return rootView;
  }

  /**
   * Arguments are set before showing because setUp reads them once the view is created; the
   * canonical class name serves as the fragment tag.
   */
  public void show(FragmentManager manager, ArrayList<String> images) {
    setArguments(createBundle(images));
    show(manager, ItemSlideImagesOptionFragment.class.getCanonicalName());
  }

  private Bundle createBundle(ArrayList<String> images) {
    Bundle bundle = new Bundle();
    bundle.putSerializable(ARG_IMAGES, images);
    return bundle;
  }

  @SuppressWarnings("unchecked")
  private ArrayList<String> extractFromBundle(Bundle bundle) {
    return ObjectUtils.isNull(bundle)
        ? null
        : (ArrayList<String>) bundle.getSerializable(ARG_IMAGES);
  }

  private void setUp(View rootView) {
    images = extractFromBundle(getArguments());
    if (ObjectUtils.nonNull(images)) {
      pager.setAdapter(new SlidingImageAdapter(
          images, getContext(), view.getImagesPath(), picasso));
      // Both arrows show only for two or more images; a one-image list hides them.
      ViewCollections.run(
          moveButtons,
          (moveButton, index) -> moveButton
              .setVisibility(images.size() > 1 ? View.VISIBLE : View.GONE));
    }
  }

  @OnClick(R.id.bt_close)
  public void onCloseBtn(View button) {
    dismiss();
  }

  @OnClick(R.id.bt_right)
  public void moveRight(View button) {
    // Stops at the last page: with 3 images and page 2 shown, nextPage 3 is not below 3, so
    // nothing moves.
    int nextPage = pager.getCurrentItem() + 1;
    if (nextPage < images.size()) {
      pager.setCurrentItem(nextPage);
    }
  }

  @OnClick(R.id.btn_left)
  public void moveLeft(View button) {
    int previousPage = pager.getCurrentItem() - 1;
    if (previousPage >= 0) {
      pager.setCurrentItem(previousPage);
    }
  }
}
