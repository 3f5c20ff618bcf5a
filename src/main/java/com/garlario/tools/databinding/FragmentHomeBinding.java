/*
 * Inflates or wraps the R.layout.fragment_home view tree and exposes its views as typed public
 * final fields on one immutable object. Both inflate overloads lead into bind, which looks up
 * every view by ID under the given root, in field order, and passes the results to the private
 * constructor. Most lookups are required: the first one that comes back null ends binding with a
 * NullPointerException that names that ID. Nine views (imgMusic, layHome1 to layHome7, txMusic)
 * are optional and may be stored as null. Once built, the object only holds references and does
 * not search the tree again.
 */
package com.garlario.tools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlario.tools.R;
import com.lihang.ShadowLayout;
import com.youth.banner.Banner;

/**
 * Generated from {@code layout/fragment_home.xml}.
 * This class provides a type-safe way to access the view objects in the XML.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot. bind casts the view it receives to
   * LinearLayout, so a root of any other type throws ClassCastException before a binding is
   * created.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final ConstraintLayout clView2;

  @NonNull
  public final ImageView imgAnfang;

  @NonNull
  public final ImageView imgDeng;

  @NonNull
  public final ImageView imgHot;

  @NonNull
  public final ImageView imgHuanbao;

  @NonNull
  public final ImageView imgKeliu;

  @NonNull
  public final ImageView imgLed;

  /**
   * May be null: bind looks up R.id.img_music without a null check, so callers must test it before
   * use.
   */
  @Nullable
  public final ImageView imgMusic;

  @NonNull
  public final ImageView imgXun;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView iviv;

  /**
   * layHome1 through layHome7 are all optional. bind stores whatever findChildViewById returns for
   * lay_home_1 to lay_home_7, including null, so each one needs a null check where it is used.
   */
  @Nullable
  public final LinearLayout layHome1;

  @Nullable
  public final LinearLayout layHome2;

  @Nullable
  public final LinearLayout layHome3;

  @Nullable
  public final LinearLayout layHome4;

  @Nullable
  public final LinearLayout layHome5;

  @Nullable
  public final LinearLayout layHome6;

  @Nullable
  public final LinearLayout layHome7;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llMon;

  @NonNull
  public final ShadowLayout mShadowLayout;

  @NonNull
  public final ShadowLayout slLayout1;

  @NonNull
  public final ShadowLayout slLayout2;

  @NonNull
  public final ShadowLayout slLayout3;

  @NonNull
  public final ShadowLayout slLayout4;

  @NonNull
  public final ShadowLayout slLayout5;

  @NonNull
  public final ShadowLayout slLayout6;

  @NonNull
  public final ShadowLayout slLayout7;

  @NonNull
  public final ShadowLayout slLayout8;

  @NonNull
  public final ShadowLayout slLayoutHh1;

  @NonNull
  public final ShadowLayout slLayoutHh2;

  @NonNull
  public final ShadowLayout slLayoutHh3;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv111;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tv222;

  @NonNull
  public final TextView tv33;

  @NonNull
  public final TextView tv333;

  @NonNull
  public final TextView tv444;

  @NonNull
  public final TextView tvDeng;

  @NonNull
  public final TextView tvLed;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYingxiang;

  @NonNull
  public final TextView tvtv;

  @NonNull
  public final TextView tvtv1;

  @NonNull
  public final TextView tvtvtv;

  @NonNull
  public final TextView tvtvtv1;

  @NonNull
  public final TextView txAnfang;

  @NonNull
  public final TextView txDeng;

  @NonNull
  public final TextView txHot;

  @NonNull
  public final TextView txHuanbao;

  @NonNull
  public final TextView txKeliu;

  @NonNull
  public final TextView txLed;

  /**
   * Optional like imgMusic; null when no tx_music view is found under the root.
   */
  @Nullable
  public final TextView txMusic;

  @NonNull
  public final TextView txXun;

  /**
   * Typed as plain View, so a view of any class that carries R.id.viewBar satisfies the lookup and
   * no narrower cast is applied.
   */
  @NonNull
  public final View viewBar;

  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull Banner bannerView,
      @NonNull ConstraintLayout clView, @NonNull ConstraintLayout clView2,
      @NonNull ImageView imgAnfang, @NonNull ImageView imgDeng, @NonNull ImageView imgHot,
      @NonNull ImageView imgHuanbao, @NonNull ImageView imgKeliu, @NonNull ImageView imgLed,
      @Nullable ImageView imgMusic, @NonNull ImageView imgXun, @NonNull ImageView iv,
      @NonNull ImageView ivAdd, @NonNull ImageView iviv, @Nullable LinearLayout layHome1,
      @Nullable LinearLayout layHome2, @Nullable LinearLayout layHome3,
      @Nullable LinearLayout layHome4, @Nullable LinearLayout layHome5,
      @Nullable LinearLayout layHome6, @Nullable LinearLayout layHome7,
      @NonNull LinearLayout llCenter, @NonNull LinearLayout llMon,
      @NonNull ShadowLayout mShadowLayout, @NonNull ShadowLayout slLayout1,
      @NonNull ShadowLayout slLayout2, @NonNull ShadowLayout slLayout3,
      @NonNull ShadowLayout slLayout4, @NonNull ShadowLayout slLayout5,
      @NonNull ShadowLayout slLayout6, @NonNull ShadowLayout slLayout7,
      @NonNull ShadowLayout slLayout8, @NonNull ShadowLayout slLayoutHh1,
      @NonNull ShadowLayout slLayoutHh2, @NonNull ShadowLayout slLayoutHh3, @NonNull TextView tv1,
      @NonNull TextView tv11, @NonNull TextView tv111, @NonNull TextView tv2, @NonNull TextView tv22,
      @NonNull TextView tv222, @NonNull TextView tv33, @NonNull TextView tv333,
      @NonNull TextView tv444, @NonNull TextView tvDeng, @NonNull TextView tvLed,
      @NonNull TextView tvTitle, @NonNull TextView tvYingxiang, @NonNull TextView tvtv,
      @NonNull TextView tvtv1, @NonNull TextView tvtvtv, @NonNull TextView tvtvtv1,
      @NonNull TextView txAnfang, @NonNull TextView txDeng, @NonNull TextView txHot,
      @NonNull TextView txHuanbao, @NonNull TextView txKeliu, @NonNull TextView txLed,
      @Nullable TextView txMusic, @NonNull TextView txXun, @NonNull View viewBar) {
    // Plain assignments only. No view is touched or validated here, because all checks happen in
    // bind.
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.clView = clView;
    this.clView2 = clView2;
    this.imgAnfang = imgAnfang;
    this.imgDeng = imgDeng;
    this.imgHot = imgHot;
    this.imgHuanbao = imgHuanbao;
    this.imgKeliu = imgKeliu;
    this.imgLed = imgLed;
    this.imgMusic = imgMusic;
    this.imgXun = imgXun;
    this.iv = iv;
    this.ivAdd = ivAdd;
    this.iviv = iviv;
    this.layHome1 = layHome1;
    this.layHome2 = layHome2;
    this.layHome3 = layHome3;
    this.layHome4 = layHome4;
    this.layHome5 = layHome5;
    this.layHome6 = layHome6;
    this.layHome7 = layHome7;
    this.llCenter = llCenter;
    this.llMon = llMon;
    this.mShadowLayout = mShadowLayout;
    this.slLayout1 = slLayout1;
    this.slLayout2 = slLayout2;
    this.slLayout3 = slLayout3;
    this.slLayout4 = slLayout4;
    this.slLayout5 = slLayout5;
    this.slLayout6 = slLayout6;
    this.slLayout7 = slLayout7;
    this.slLayout8 = slLayout8;
    this.slLayoutHh1 = slLayoutHh1;
    this.slLayoutHh2 = slLayoutHh2;
    this.slLayoutHh3 = slLayoutHh3;
    this.tv1 = tv1;
    this.tv11 = tv11;
    this.tv111 = tv111;
    this.tv2 = tv2;
    this.tv22 = tv22;
    this.tv222 = tv222;
    this.tv33 = tv33;
    this.tv333 = tv333;
    this.tv444 = tv444;
    this.tvDeng = tvDeng;
    this.tvLed = tvLed;
    this.tvTitle = tvTitle;
    this.tvYingxiang = tvYingxiang;
    this.tvtv = tvtv;
    this.tvtv1 = tvtv1;
    this.tvtvtv = tvtvtv;
    this.tvtvtv1 = tvtvtv1;
    this.txAnfang = txAnfang;
    this.txDeng = txDeng;
    this.txHot = txHot;
    this.txHuanbao = txHuanbao;
    this.txKeliu = txKeliu;
    this.txLed = txLed;
    this.txMusic = txMusic;
    this.txXun = txXun;
    this.viewBar = viewBar;
  }

  /**
   * Returns the same root view reference that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a parent and stays detached.
   * The caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because addView is called
   * on it directly.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutInflater can build LayoutParams for the root from the XML.
    // attachToRoot stays false so that inflate returns the layout's own root rather than the
    // parent; attaching, if requested, is done explicitly below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing required view throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated: it only looks views up and never inflates or
   * attaches. Required IDs are tried one at a time, and the first null result ends the search.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent required lookup. After a break it identifies which view was
    // missing, for the error message below.
    int id;
    // Labeled block that gives failures a single exit. Every break jumps to the error code after
    // the block, while the success path returns from inside it, so the code after the block runs
    // only on failure.
    missingId: {
      // The result type comes from the local variable. If a view of a different class carries this
      // ID, the lookup fails with ClassCastException on this assignment rather than returning
      // null.
      id = R.id.bannerView;
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // Example: if the tree has bannerView but no cl_view, id ends as R.id.cl_view. The break
      // skips every later lookup, and the thrown message names cl_view.
      id = R.id.cl_view;
      ConstraintLayout clView = ViewBindings.findChildViewById(rootView, id);
      if (clView == null) {
        break missingId;
      }

      id = R.id.cl_view2;
      ConstraintLayout clView2 = ViewBindings.findChildViewById(rootView, id);
      if (clView2 == null) {
        break missingId;
      }

      id = R.id.img_anfang;
      ImageView imgAnfang = ViewBindings.findChildViewById(rootView, id);
      if (imgAnfang == null) {
        break missingId;
      }

      id = R.id.img_deng;
      ImageView imgDeng = ViewBindings.findChildViewById(rootView, id);
      if (imgDeng == null) {
        break missingId;
      }

      id = R.id.img_hot;
      ImageView imgHot = ViewBindings.findChildViewById(rootView, id);
      if (imgHot == null) {
        break missingId;
      }

      id = R.id.img_huanbao;
      ImageView imgHuanbao = ViewBindings.findChildViewById(rootView, id);
      if (imgHuanbao == null) {
        break missingId;
      }

      id = R.id.img_keliu;
      ImageView imgKeliu = ViewBindings.findChildViewById(rootView, id);
      if (imgKeliu == null) {
        break missingId;
      }

      id = R.id.img_led;
      ImageView imgLed = ViewBindings.findChildViewById(rootView, id);
      if (imgLed == null) {
        break missingId;
      }

      // optional view
      ImageView imgMusic = ViewBindings.findChildViewById(rootView, R.id.img_music);

      // The optional img_music lookup above neither sets id nor breaks, so id always names a
      // required view when a break fires.
      id = R.id.img_xun;
      ImageView imgXun = ViewBindings.findChildViewById(rootView, id);
      if (imgXun == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iviv;
      ImageView iviv = ViewBindings.findChildViewById(rootView, id);
      if (iviv == null) {
        break missingId;
      }

      // optional views
      LinearLayout layHome1 = ViewBindings.findChildViewById(rootView, R.id.lay_home_1);

      // Like lay_home_1, these six lookups have no null check and leave id unchanged; a missing
      // one simply reaches the constructor as null.
      LinearLayout layHome2 = ViewBindings.findChildViewById(rootView, R.id.lay_home_2);

      LinearLayout layHome3 = ViewBindings.findChildViewById(rootView, R.id.lay_home_3);

      LinearLayout layHome4 = ViewBindings.findChildViewById(rootView, R.id.lay_home_4);

      LinearLayout layHome5 = ViewBindings.findChildViewById(rootView, R.id.lay_home_5);

      LinearLayout layHome6 = ViewBindings.findChildViewById(rootView, R.id.lay_home_6);

      LinearLayout layHome7 = ViewBindings.findChildViewById(rootView, R.id.lay_home_7);

      // Required lookups resume here. id is set again, so the optional layHome lookups never
      // affect the reported ID.
      id = R.id.ll_center;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_mon;
      LinearLayout llMon = ViewBindings.findChildViewById(rootView, id);
      if (llMon == null) {
        break missingId;
      }

      id = R.id.mShadowLayout;
      ShadowLayout mShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (mShadowLayout == null) {
        break missingId;
      }

      id = R.id.sl_layout_1;
      ShadowLayout slLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (slLayout1 == null) {
        break missingId;
      }

      id = R.id.sl_layout_2;
      ShadowLayout slLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (slLayout2 == null) {
        break missingId;
      }

      id = R.id.sl_layout_3;
      ShadowLayout slLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (slLayout3 == null) {
        break missingId;
      }

      id = R.id.sl_layout_4;
      ShadowLayout slLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (slLayout4 == null) {
        break missingId;
      }

      id = R.id.sl_layout_5;
      ShadowLayout slLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (slLayout5 == null) {
        break missingId;
      }

      id = R.id.sl_layout_6;
      ShadowLayout slLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (slLayout6 == null) {
        break missingId;
      }

      id = R.id.sl_layout_7;
      ShadowLayout slLayout7 = ViewBindings.findChildViewById(rootView, id);
      if (slLayout7 == null) {
        break missingId;
      }

      id = R.id.sl_layout_8;
      ShadowLayout slLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (slLayout8 == null) {
        break missingId;
      }

      id = R.id.sl_layout_hh_1;
      ShadowLayout slLayoutHh1 = ViewBindings.findChildViewById(rootView, id);
      if (slLayoutHh1 == null) {
        break missingId;
      }

      id = R.id.sl_layout_hh_2;
      ShadowLayout slLayoutHh2 = ViewBindings.findChildViewById(rootView, id);
      if (slLayoutHh2 == null) {
        break missingId;
      }

      id = R.id.sl_layout_hh_3;
      ShadowLayout slLayoutHh3 = ViewBindings.findChildViewById(rootView, id);
      if (slLayoutHh3 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv111;
      TextView tv111 = ViewBindings.findChildViewById(rootView, id);
      if (tv111 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv22;
      TextView tv22 = ViewBindings.findChildViewById(rootView, id);
      if (tv22 == null) {
        break missingId;
      }

      id = R.id.tv222;
      TextView tv222 = ViewBindings.findChildViewById(rootView, id);
      if (tv222 == null) {
        break missingId;
      }

      id = R.id.tv33;
      TextView tv33 = ViewBindings.findChildViewById(rootView, id);
      if (tv33 == null) {
        break missingId;
      }

      id = R.id.tv333;
      TextView tv333 = ViewBindings.findChildViewById(rootView, id);
      if (tv333 == null) {
        break missingId;
      }

      id = R.id.tv444;
      TextView tv444 = ViewBindings.findChildViewById(rootView, id);
      if (tv444 == null) {
        break missingId;
      }

      id = R.id.tv_deng;
      TextView tvDeng = ViewBindings.findChildViewById(rootView, id);
      if (tvDeng == null) {
        break missingId;
      }

      id = R.id.tv_led;
      TextView tvLed = ViewBindings.findChildViewById(rootView, id);
      if (tvLed == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_yingxiang;
      TextView tvYingxiang = ViewBindings.findChildViewById(rootView, id);
      if (tvYingxiang == null) {
        break missingId;
      }

      id = R.id.tvtv;
      TextView tvtv = ViewBindings.findChildViewById(rootView, id);
      if (tvtv == null) {
        break missingId;
      }

      id = R.id.tvtv1;
      TextView tvtv1 = ViewBindings.findChildViewById(rootView, id);
      if (tvtv1 == null) {
        break missingId;
      }

      id = R.id.tvtvtv;
      TextView tvtvtv = ViewBindings.findChildViewById(rootView, id);
      if (tvtvtv == null) {
        break missingId;
      }

      id = R.id.tvtvtv1;
      TextView tvtvtv1 = ViewBindings.findChildViewById(rootView, id);
      if (tvtvtv1 == null) {
        break missingId;
      }

      id = R.id.tx_anfang;
      TextView txAnfang = ViewBindings.findChildViewById(rootView, id);
      if (txAnfang == null) {
        break missingId;
      }

      id = R.id.tx_deng;
      TextView txDeng = ViewBindings.findChildViewById(rootView, id);
      if (txDeng == null) {
        break missingId;
      }

      id = R.id.tx_hot;
      TextView txHot = ViewBindings.findChildViewById(rootView, id);
      if (txHot == null) {
        break missingId;
      }

      id = R.id.tx_huanbao;
      TextView txHuanbao = ViewBindings.findChildViewById(rootView, id);
      if (txHuanbao == null) {
        break missingId;
      }

      id = R.id.tx_keliu;
      TextView txKeliu = ViewBindings.findChildViewById(rootView, id);
      if (txKeliu == null) {
        break missingId;
      }

      id = R.id.tx_led;
      TextView txLed = ViewBindings.findChildViewById(rootView, id);
      if (txLed == null) {
        break missingId;
      }

      // optional view
      TextView txMusic = ViewBindings.findChildViewById(rootView, R.id.tx_music);

      // Same pattern as img_music: the tx_music lookup above neither sets id nor breaks, so a
      // missing tx_music reaches the constructor as null.
      id = R.id.tx_xun;
      TextView txXun = ViewBindings.findChildViewById(rootView, id);
      if (txXun == null) {
        break missingId;
      }

      // Last required lookup. Once it passes, every required view is known to be non-null.
      id = R.id.viewBar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameter list. The cast to LinearLayout is
      // reached only after every required lookup has succeeded.
      return new FragmentHomeBinding((LinearLayout) rootView, bannerView, clView, clView2, imgAnfang,
          imgDeng, imgHot, imgHuanbao, imgKeliu, imgLed, imgMusic, imgXun, iv, ivAdd, iviv,
          layHome1, layHome2, layHome3, layHome4, layHome5, layHome6, layHome7, llCenter, llMon,
          mShadowLayout, slLayout1, slLayout2, slLayout3, slLayout4, slLayout5, slLayout6, slLayout7,
          slLayout8, slLayoutHh1, slLayoutHh2, slLayoutHh3, tv1, tv11, tv111, tv2, tv22, tv222,
          tv33, tv333, tv444, tvDeng, tvLed, tvTitle, tvYingxiang, tvtv, tvtv1, tvtvtv, tvtvtv1,
          txAnfang, txDeng, txHot, txHuanbao, txKeliu, txLed, txMusic, txXun, viewBar);
    }
    // getResourceName turns the numeric ID into its resource name, in the form package:type/entry,
    // so the message is readable. This runs only after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException for any missing required view, and no binding object is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
