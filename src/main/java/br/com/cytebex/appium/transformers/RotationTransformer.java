package br.com.cytebex.appium.transformers;

import android.view.View;

/**
 * Este Transformer permite rotar la page al realizar transiciones entre páginas.
 */
public class RotationTransformer extends DefaultTransformer {

    /**
     * The rotation reaches this many degrees at position ±1.
     */
    private static final float MAX_ROTATION = 90f;

    @Override
    public void transformPage(View page, int pageIndex, float position) {
        /*
        NOTA: super.transformPage se deja este método ya que este permite hacer el cambio de color
         */
        super.transformPage(page, pageIndex, position);

        /*
        Si no se indica un valor para setPivotY(float pivotY) este se da por default sobre el centro
        de la page. Para este caso deseamos que rote sobre el borde superior.
         */
        page.setPivotY(0);

        // Outside [-1, 1] nothing is reset here, so rotation and pivot X keep whatever was last
        // set.
        if (inRange(position)) {
            if (isRightPage(position)) {
                // At position 0.5 this gives -45 degrees, counter-clockwise around the top-left
                // corner.
                float rotation = -MAX_ROTATION * position;
                /*
                setPivotX(float pivotX) sirve para indicar al método x qué parte del Shape será el pivote para animar,
                en este caso 0 se refiere al extremo izquierdo del Shape.
                 */
                page.setPivotX(0);
                /*
                setRotation(float rotation) rota el shape siguiendo las manecillas del reloj.
                 */
                page.setRotation(rotation);
            } else if (isLeftPage(position)) {
                // At position -0.5 this gives +45 degrees, clockwise around the top-right corner.
                // Both sides tip in opposite directions.
                float rotation = MAX_ROTATION * Math.abs(position);
                /*
                Este método sirve para indicar al método setPivotX() qué parte
                del Shape será el pivote para animar, en este caso "page.getWidth()" se refiere al extremo derecho del Shape.
                 */
                page.setPivotX(page.getWidth());
                /*
                setRotation(float rotation) rota el shape siguiendo las manecillas del reloj.
                 */
                page.setRotation(rotation);
            } else {
                /*
                Debemos de resetear este valor, ya que de otro modo el Shape estaría en una rotación incorrecta.
                 */
                page.setRotation(0);
            }

        }
    }
}
