/*
 * Gives typed, non-null references to the views of the fragment_main layout, whose root is a
 * RelativeLayout. A caller gets an instance either from inflate, which builds the view tree and
 * passes its root to bind, or by calling bind on a tree it already has. bind looks up every
 * required child by its ID in a fixed order and throws on the first one that is absent, so a
 * returned object always holds all of its views. The fields are final, so later changes to the
 * tree, such as views being removed or replaced, are not reflected here.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.lihang.ShadowLayout;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the root view through
 * getRoot.
 */
public final class FragmentMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAir;

  @NonNull
  public final ImageView imgAir1;

  @NonNull
  public final ImageView imgCurtain;

  @NonNull
  public final ImageView imgCurtain1;

  @NonNull
  public final ImageView imgHot;

  @NonNull
  public final ImageView imgHot1;

  @NonNull
  public final ImageView imgLed;

  @NonNull
  public final ImageView imgLed1;

  @NonNull
  public final ImageView imgLight;

  @NonNull
  public final ImageView imgLight1;

  @NonNull
  public final ImageView imgMonitor;

  @NonNull
  public final ImageView imgMonitor1;

  @NonNull
  public final ImageView imgMusic;

  @NonNull
  public final ImageView imgMusic1;

  @NonNull
  public final ImageView imgOne;

  @NonNull
  public final ImageView imgOne1;

  @NonNull
  public final ImageView imgReport;

  @NonNull
  public final ImageView imgShop;

  @NonNull
  public final ImageView imgShop1;

  @NonNull
  public final ImageView imgYs;

  @NonNull
  public final ImageView imgYu;

  @NonNull
  public final LinearLayout layAir;

  /**
   * Unlike the other containers with the lay prefix, this one is a RelativeLayout. If the XML
   * changes its type, this field and its lookup in bind must change together, or the assignment
   * there throws a ClassCastException.
   */
  @NonNull
  public final RelativeLayout layCurtain;

  @NonNull
  public final LinearLayout layHot;

  @NonNull
  public final LinearLayout layLed;

  @NonNull
  public final LinearLayout layLight;

  @NonNull
  public final LinearLayout layMonitor;

  @NonNull
  public final LinearLayout layMusic;

  @NonNull
  public final LinearLayout layOne;

  @NonNull
  public final LinearLayout layReport;

  @NonNull
  public final LinearLayout layShop;

  /**
   * ShadowLayout comes from the com.lihang library, so that dependency must stay on the classpath
   * for this class to load.
   */
  @NonNull
  public final ShadowLayout shaYs;

  /**
   * Declared as a plain View, so a widget of any type under this ID satisfies the lookup.
   */
  @NonNull
  public final View viewBar;

  /**
   * Private, so bind is the only caller, and bind passes each view only after checking that it is
   * non-null.
   */
  private FragmentMainBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAir,
      @NonNull ImageView imgAir1, @NonNull ImageView imgCurtain, @NonNull ImageView imgCurtain1,
      @NonNull ImageView imgHot, @NonNull ImageView imgHot1, @NonNull ImageView imgLed,
      @NonNull ImageView imgLed1, @NonNull ImageView imgLight, @NonNull ImageView imgLight1,
      @NonNull ImageView imgMonitor, @NonNull ImageView imgMonitor1, @NonNull ImageView imgMusic,
      @NonNull ImageView imgMusic1, @NonNull ImageView imgOne, @NonNull ImageView imgOne1,
      @NonNull ImageView imgReport, @NonNull ImageView imgShop, @NonNull ImageView imgShop1,
      @NonNull ImageView imgYs, @NonNull ImageView imgYu, @NonNull LinearLayout layAir,
      @NonNull RelativeLayout layCurtain, @NonNull LinearLayout layHot, @NonNull LinearLayout layLed,
      @NonNull LinearLayout layLight, @NonNull LinearLayout layMonitor,
      @NonNull LinearLayout layMusic, @NonNull LinearLayout layOne, @NonNull LinearLayout layReport,
      @NonNull LinearLayout layShop, @NonNull ShadowLayout shaYs, @NonNull View viewBar) {
    this.rootView = rootView;
    this.imgAir = imgAir;
    this.imgAir1 = imgAir1;
    this.imgCurtain = imgCurtain;
    this.imgCurtain1 = imgCurtain1;
    this.imgHot = imgHot;
    this.imgHot1 = imgHot1;
    this.imgLed = imgLed;
    this.imgLed1 = imgLed1;
    this.imgLight = imgLight;
    this.imgLight1 = imgLight1;
    this.imgMonitor = imgMonitor;
    this.imgMonitor1 = imgMonitor1;
    this.imgMusic = imgMusic;
    this.imgMusic1 = imgMusic1;
    this.imgOne = imgOne;
    this.imgOne1 = imgOne1;
    this.imgReport = imgReport;
    this.imgShop = imgShop;
    this.imgShop1 = imgShop1;
    this.imgYs = imgYs;
    this.imgYu = imgYu;
    this.layAir = layAir;
    this.layCurtain = layCurtain;
    this.layHot = layHot;
    this.layLed = layLed;
    this.layLight = layLight;
    this.layMonitor = layMonitor;
    this.layMusic = layMusic;
    this.layOne = layOne;
    this.layReport = layReport;
    this.layShop = layShop;
    this.shaYs = shaYs;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for, so layout_
    // attributes on the root element are not applied. Use the three-argument form when the parent
    // is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root receives layout parameters that match that container, but
    // attaching is always left false here and done by hand below. If attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind throws, the parent already holds the
      // inflated tree.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before searching, and success returns from inside this
    // block. The only way past its closing brace is a break, which leaves id holding the first ID
    // that could not be found.
    missingId: {
      id = R.id.img_air;
      // findChildViewById searches the root's children and their descendants and returns null when
      // nothing matches. Its generic result is cast to the local variable's type on assignment, so
      // a view of another class under this ID throws ClassCastException instead of breaking out.
      ImageView imgAir = ViewBindings.findChildViewById(rootView, id);
      if (imgAir == null) {
        break missingId;
      }

      id = R.id.img_air1;
      ImageView imgAir1 = ViewBindings.findChildViewById(rootView, id);
      if (imgAir1 == null) {
        break missingId;
      }

      id = R.id.img_curtain;
      ImageView imgCurtain = ViewBindings.findChildViewById(rootView, id);
      if (imgCurtain == null) {
        break missingId;
      }

      id = R.id.img_curtain1;
      ImageView imgCurtain1 = ViewBindings.findChildViewById(rootView, id);
      if (imgCurtain1 == null) {
        break missingId;
      }

      id = R.id.img_hot;
      ImageView imgHot = ViewBindings.findChildViewById(rootView, id);
      if (imgHot == null) {
        break missingId;
      }

      id = R.id.img_hot1;
      ImageView imgHot1 = ViewBindings.findChildViewById(rootView, id);
      if (imgHot1 == null) {
        break missingId;
      }

      id = R.id.img_led;
      ImageView imgLed = ViewBindings.findChildViewById(rootView, id);
      if (imgLed == null) {
        break missingId;
      }

      id = R.id.img_led1;
      ImageView imgLed1 = ViewBindings.findChildViewById(rootView, id);
      if (imgLed1 == null) {
        break missingId;
      }

      id = R.id.img_light;
      ImageView imgLight = ViewBindings.findChildViewById(rootView, id);
      if (imgLight == null) {
        break missingId;
      }

      id = R.id.img_light1;
      ImageView imgLight1 = ViewBindings.findChildViewById(rootView, id);
      if (imgLight1 == null) {
        break missingId;
      }

      id = R.id.img_monitor;
      ImageView imgMonitor = ViewBindings.findChildViewById(rootView, id);
      if (imgMonitor == null) {
        break missingId;
      }

      id = R.id.img_monitor1;
      ImageView imgMonitor1 = ViewBindings.findChildViewById(rootView, id);
      if (imgMonitor1 == null) {
        break missingId;
      }

      id = R.id.img_music;
      ImageView imgMusic = ViewBindings.findChildViewById(rootView, id);
      if (imgMusic == null) {
        break missingId;
      }

      id = R.id.img_music1;
      ImageView imgMusic1 = ViewBindings.findChildViewById(rootView, id);
      if (imgMusic1 == null) {
        break missingId;
      }

      id = R.id.img_one;
      ImageView imgOne = ViewBindings.findChildViewById(rootView, id);
      if (imgOne == null) {
        break missingId;
      }

      id = R.id.img_one1;
      ImageView imgOne1 = ViewBindings.findChildViewById(rootView, id);
      if (imgOne1 == null) {
        break missingId;
      }

      id = R.id.img_report;
      ImageView imgReport = ViewBindings.findChildViewById(rootView, id);
      if (imgReport == null) {
        break missingId;
      }

      id = R.id.img_shop;
      ImageView imgShop = ViewBindings.findChildViewById(rootView, id);
      if (imgShop == null) {
        break missingId;
      }

      id = R.id.img_shop1;
      ImageView imgShop1 = ViewBindings.findChildViewById(rootView, id);
      if (imgShop1 == null) {
        break missingId;
      }

      id = R.id.img_ys;
      ImageView imgYs = ViewBindings.findChildViewById(rootView, id);
      if (imgYs == null) {
        break missingId;
      }

      id = R.id.img_yu;
      ImageView imgYu = ViewBindings.findChildViewById(rootView, id);
      if (imgYu == null) {
        break missingId;
      }

      // All image views are looked up before any container, so when several views are missing, the
      // message names the earliest one in this order.
      id = R.id.lay_air;
      LinearLayout layAir = ViewBindings.findChildViewById(rootView, id);
      if (layAir == null) {
        break missingId;
      }

      id = R.id.lay_curtain;
      RelativeLayout layCurtain = ViewBindings.findChildViewById(rootView, id);
      if (layCurtain == null) {
        break missingId;
      }

      id = R.id.lay_hot;
      LinearLayout layHot = ViewBindings.findChildViewById(rootView, id);
      if (layHot == null) {
        break missingId;
      }

      id = R.id.lay_led;
      LinearLayout layLed = ViewBindings.findChildViewById(rootView, id);
      if (layLed == null) {
        break missingId;
      }

      id = R.id.lay_light;
      LinearLayout layLight = ViewBindings.findChildViewById(rootView, id);
      if (layLight == null) {
        break missingId;
      }

      id = R.id.lay_monitor;
      LinearLayout layMonitor = ViewBindings.findChildViewById(rootView, id);
      if (layMonitor == null) {
        break missingId;
      }

      id = R.id.lay_music;
      LinearLayout layMusic = ViewBindings.findChildViewById(rootView, id);
      if (layMusic == null) {
        break missingId;
      }

      id = R.id.lay_one;
      LinearLayout layOne = ViewBindings.findChildViewById(rootView, id);
      if (layOne == null) {
        break missingId;
      }

      id = R.id.lay_report;
      LinearLayout layReport = ViewBindings.findChildViewById(rootView, id);
      if (layReport == null) {
        break missingId;
      }

      id = R.id.lay_shop;
      LinearLayout layShop = ViewBindings.findChildViewById(rootView, id);
      if (layShop == null) {
        break missingId;
      }

      id = R.id.sha_ys;
      ShadowLayout shaYs = ViewBindings.findChildViewById(rootView, id);
      if (shaYs == null) {
        break missingId;
      }

      id = R.id.view_bar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      // The root is cast only after every child has been found. A layout whose root is not a
      // RelativeLayout fails here with ClassCastException.
      return new FragmentMainBinding((RelativeLayout) rootView, imgAir, imgAir1, imgCurtain,
          imgCurtain1, imgHot, imgHot1, imgLed, imgLed1, imgLight, imgLight1, imgMonitor,
          imgMonitor1, imgMusic, imgMusic1, imgOne, imgOne1, imgReport, imgShop, imgShop1, imgYs,
          imgYu, layAir, layCurtain, layHot, layLed, layLight, layMonitor, layMusic, layOne,
          layReport, layShop, shaYs, viewBar);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message names
    // the view instead of a number. An ID unknown to these resources would throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind. Callers get a
    // NullPointerException whose message carries the missing name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
