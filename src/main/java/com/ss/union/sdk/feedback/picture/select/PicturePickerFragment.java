/*
 * Full-screen picker with take, album and cancel buttons over a clickable root view. initViews
 * looks up each view by resource name through ResourceHelper, and initListeners then gives each
 * one a click listener built with this fragment, which lets those listeners reach the listener
 * field set by setListener. Loading data and handling messages do nothing here.
 */
package com.ss.union.sdk.feedback.picture.select;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.ss.union.gamecommon.util.ResourceHelper;
import com.ss.union.sdk.base.dialog.BaseFragment;

public class PicturePickerFragment extends BaseFragment {

  /**
   * Null until setListener is called.
   */
  PickerListener listener;

  private View rootView;
  private View takeButton, albumButton, cancelButton;

  /**
   * Attaches the arguments before returning; the listener is set separately through setListener,
   * which returns this so the calls can be chained.
   */
  public static PicturePickerFragment newInstance(Bundle args) {
    PicturePickerFragment fragment = new PicturePickerFragment();
    fragment.setArguments(args);
    return fragment;
  }

  public PicturePickerFragment setListener(PickerListener listener) {
    this.listener = listener;
    return this;
  }

  @Override
  protected void initViews() {
    rootView = findView(ResourceHelper.getInstance().getIdentifier("id", "lg_picture_picker_root"));
    albumButton = findView(ResourceHelper.getInstance().getIdentifier("id", "lg_picture_album"));
    takeButton = findView(ResourceHelper.getInstance().getIdentifier("id", "lg_picture_take"));
    cancelButton = findView(ResourceHelper.getInstance().getIdentifier("id", "lg_picture_cancel"));
  }

  @Override
  protected void initData() {
  }

  @Override
  protected void initListeners() {
    // Uses the views found in initViews, so this must run after that method.
    takeButton.setOnClickListener(new TakeClickListener(this));

    albumButton.setOnClickListener(new AlbumClickListener(this));

    cancelButton.setOnClickListener(new CancelClickListener(this));

    rootView.setOnClickListener(new RootClickListener(this));
  }

  @Override
  protected void loadData() {
  }

  @Override
  public void handleMsg(Message msg) {
  }

  @Override
  protected int getLayoutId() {
    return ResourceHelper.getInstance().getLayoutId("lg_picture_picker_fragment");
  }

  @Override
  protected boolean matchParentWidth() {
    return true;
  }

  @Override
  protected boolean matchParentHeight() {
    return true;
  }
}
