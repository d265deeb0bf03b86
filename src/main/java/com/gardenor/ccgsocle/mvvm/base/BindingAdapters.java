/*
 * Static helpers that each take a view and a value and apply the value to that view: text,
 * listeners, enabled state, and images that are loaded through GlideLoader or generated as a QR
 * code. None of them keeps state, and each call acts only on the view passed in. The Glide-based
 * methods load in the background, so the image appears after the call returns. The QR bitmap is
 * built on the calling thread.
 */
package com.gardenor.ccgsocle.mvvm.base;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.gardenor.ccgsocle.utils.GlideLoader;
import com.gardenor.ccgsocle.views.base.AlertButton;
import com.gardenor.ccgsocle.views.base.IconedEditText;
import com.gardenor.ccgsocle.views.base.RoundedButton;
import com.gardenor.ccgsocle.views.settings.NotificationSwitchView;
import com.gardenor.util.view.font.FontTextView;

import net.glxn.qrgen.android.QRCode;

public class BindingAdapters {

  public static void setSpannedText(FontTextView textView, Spanned text) {
    textView.setText(text);
  }

  public static void setPoster(ImageView imageView, String posterPath) {
    GlideLoader.load(imageView.getContext(), posterPath).into(imageView);
  }

  /**
   * Encodes the string as a 700 by 700 pixel bitmap. FIT_CENTER then scales it to the view's size
   * without cropping, so the square shape is kept.
   */
  public static void setQrCodeTicket(ImageView imageView, String qrCodeTicket) {
    QRCode qrCode = QRCode.from(qrCodeTicket);
    qrCode.withSize(700, 700);
    Bitmap qrCodeBitmap = qrCode.bitmap();
    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    imageView.setImageBitmap(qrCodeBitmap);
  }

  /**
   * Delegates to setQrCodeTicket, so plain codes and ticket codes render the same way, at 700 by
   * 700 pixels.
   */
  public static void setQrCode(ImageView imageView, String qrCode) {
    setQrCodeTicket(imageView, qrCode);
  }

  /**
   * A null drawable leaves the current image in place. mutate() gives this drawable its own state,
   * so later tint or alpha changes do not spread to other drawables loaded from the same resource.
   */
  public static void setDrawable(ImageView view, Drawable drawable) {
    if (drawable != null) {
      drawable.mutate();
      view.setImageDrawable(drawable);
    }
  }

  public static void setImageCenterCropped(ImageView imageView, String url) {
    RequestOptions options =
        new RequestOptions()
            .centerCrop();
    GlideLoader.load(imageView.getContext(), url)
        .apply(options)
        .into(imageView);
  }

  /**
   * Replaces the target's default setResource. The loaded bitmap is wrapped in a circular
   * RoundedBitmapDrawable before it is shown, instead of being shown as the plain bitmap.
   */
  public static void setRoundedImage(ImageView imageView, String url) {
    GlideLoader.loadAsBitmap(imageView.getContext(), url)
        .into(
            new BitmapImageViewTarget(imageView) {
              @Override
              protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable circularBitmapDrawable =
                    RoundedBitmapDrawableFactory.create(
                        imageView.getContext().getResources(), resource);
                circularBitmapDrawable.setCircular(true);
                imageView.setImageDrawable(circularBitmapDrawable);
              }
            });
  }

  public static void setOnCheckedChangeListener(
      CheckBox layout, CompoundButton.OnCheckedChangeListener listener) {
    layout.setOnCheckedChangeListener(listener);
  }

  public static void addTextChangedListener(IconedEditText editText, TextWatcher textWatcher) {
    editText.addTextChangedListener(textWatcher);
  }

  public static void addTextFocusChangeListener(
      IconedEditText editText, View.OnFocusChangeListener focusChangeListener) {
    // Attaches to the inner view returned by getEditText(), not to the IconedEditText itself, so
    // the listener sees focus changes of that inner field.
    editText.getEditText().setOnFocusChangeListener(focusChangeListener);
  }

  public static void onAlertButtonClick(
      AlertButton button, AlertButton.OnClickListener onClickListener) {
    button.setOnClickListener(onClickListener);
  }

  public static void setOnLongClickListener(View view, View.OnLongClickListener onLongClickListener) {
    view.setOnLongClickListener(onLongClickListener);
  }

  public static void setEditText(IconedEditText view, String value) {
    view.setText(value);
  }

  public static void setText(NotificationSwitchView view, String value) {
    view.setText(value);
  }

  public static void setIcon(NotificationSwitchView view, Drawable icon) {
    view.setIcon(icon);
  }

  public static void setIsChecked(NotificationSwitchView view, boolean value) {
    view.setChecked(value);
  }

  public static void setOnCheckChangedListener(NotificationSwitchView view, CompoundButton.OnCheckedChangeListener value) {
    view.setOnCheckChangeListener(value);
  }

  /**
   * Clickable is kept in step with enabled, so both flags match after this call.
   */
  public static void setEnabled(RoundedButton button, boolean isEnabled) {
    button.setEnabled(isEnabled);
    button.setClickable(isEnabled);
  }
}
