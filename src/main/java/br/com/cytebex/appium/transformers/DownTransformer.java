package br.com.cytebex.appium.transformers;

import android.view.View;

/**
 * Este Transformer permite realizar una transición hacia abajo al cambiar de página.
 */
public class DownTransformer extends DefaultTransformer {

    @Override
    public void transformPage(View page, int pageIndex, float position) {
        /*
        NOTA: super.transformPage se deja este método ya que este permite hacer el cambio de color
         */
        super.transformPage(page, pageIndex, position);

        if (inRange(position)) {
            if (isRightPage(position)) {
                // At position 0.5 to the right, the page moves down by half its height.
                float transY = page.getHeight() * position;
                page.setTranslationY(transY);
            } else if (isLeftPage(position)) {
                // The left neighbour also moves down, not up. Both sides slide downward, reaching
                // a full page height at ±1.
                float translY = page.getHeight() * Math.abs(position);
                page.setTranslationY(translY);
            } else {
                /*
                Por default no realizamos ninguna traslación a la page, para que ésta permanezca en su lugar.
                 */
                page.setTranslationY(0);
            }
        } else {
            /*
            Por default no realizamos ninguna traslación a la page, para que ésta permanezca en su lugar.
             */
            page.setTranslationY(0);
        }
    }
}
