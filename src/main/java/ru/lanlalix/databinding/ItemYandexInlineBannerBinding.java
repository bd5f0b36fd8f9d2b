/*
 * Binds the item_yandex_inline_banner layout, a FrameLayout root holding one required
 * YandexInlineBannerView that bind finds by vYandexBanner and stores as banner. inflate builds the
 * tree and hands it to bind, so a layout lacking that child fails as soon as it is inflated.
 */
package ru.lanlalix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import ru.lanlalix.features.ads.yandex.YandexInlineBannerView;
import ru.lanlalix.recipient.R;

public final class ItemYandexInlineBannerBinding implements ViewBinding {
    public final YandexInlineBannerView banner;
    public final FrameLayout rootView;

    public ItemYandexInlineBannerBinding(FrameLayout frameLayout, YandexInlineBannerView yandexInlineBannerView) {
        this.rootView = frameLayout;
        this.banner = yandexInlineBannerView;
    }

    public static ItemYandexInlineBannerBinding bind(View view) {
        // The cast throws ClassCastException if the ID belongs to another view type, while a null
        // result leads to the NullPointerException below.
        YandexInlineBannerView yandexInlineBannerView = (YandexInlineBannerView) ViewBindings.findChildViewById(view, R.id.vYandexBanner);
        if (yandexInlineBannerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.vYandexBanner)));
        }
        return new ItemYandexInlineBannerBinding((FrameLayout) view, yandexInlineBannerView);
    }

    public static ItemYandexInlineBannerBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * The parent is passed with attach false so the root gets layout params of the parent's type.
     * Attaching, when asked for, is done by addView, which needs a non-null viewGroup.
     */
    public static ItemYandexInlineBannerBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.item_yandex_inline_banner, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
