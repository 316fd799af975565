package br.com.cytebex.appium.transformers;

import android.view.View;

public class UpTransformer extends DefaultTransformer {

    @Override
    public void transformPage(View page, int pageIndex, float position) {
        /*
        NOTA: super.transformPage se deja este método ya que este permite hacer el cambio de color
         */
        super.transformPage(page, pageIndex, position);

        if (inRange(position)) {
            if (isRightPage(position)) {
                // This mirrors the downward transition: at 0.5 the page rises by half its height.
                float transY = -(page.getHeight() * position);
                page.setTranslationY(transY);
            } else if (isLeftPage(position)) {
                // The left neighbour also rises. Both sides move up, reaching a full page height
                // at ±1.
                float translY = -(page.getHeight() * Math.abs(position));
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
