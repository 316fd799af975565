/*
 * Paints each page the color of the SwipeActivity.Content constant at its index, ignoring the
 * scroll position.
 */
package br.com.cytebex.appium.transformers;

import android.view.View;

import br.com.cytebex.appium.SwipeActivity;

public class DefaultTransformer extends BasePageTransformer {

    @Override
    public void transformPage(View page, int pageIndex, float position) {
        page.setBackgroundColor(SwipeActivity.Content.values()[pageIndex].getColor());
    }
}
