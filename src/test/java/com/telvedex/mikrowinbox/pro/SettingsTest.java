/*
 * Robolectric tests check that settings saved in Settings survive a restart. The test saves a
 * language, charset and text size, resets Parametros to defaults and starts the launcher again. It
 * then checks that the values are read back, shown again in Settings and applied to a module list
 * row. Parametros is used through static setters, so tearDown puts the language and text size back
 * after each test to keep later tests from seeing them.
 */
package com.telvedex.mikrowinbox.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.telvedex.mikrowinbox.pro.utils.CheckableLinearLayout;
import com.telvedex.mikrowinbox.pro.utils.Parametros;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @After
    public void tearDown() {
        Parametros.setLanguageCode("en");
        Parametros.setTextSize(11);
    }

    /**
     * Runs Settings through create, start, resume and visible, then checks that its layout was
     * inflated by finding the save button.
     */
    Settings abrirSettings() {
        Settings s = Robolectric.buildActivity(Settings.class).setup().get();
        assertNotNull(s.findViewById(R.id.btnSaveSettings));
        return s;
    }

    /**
     * Reads the private field charset by reflection; passing null to get works only because the
     * field is static.
     */
    static Object charset() throws Exception {
        Field f = Parametros.class.getDeclaredField("charset");
        f.setAccessible(true);
        return f.get(null);
    }

    @Test
    public void guardadoSeCargaEnElSiguienteInicio() throws Exception {
        MikroWinboxProMD launcher = Robolectric.buildActivity(MikroWinboxProMD.class).setup().get();
        assertNotNull(launcher.findViewById(R.id.listaHosts));

        Settings s = abrirSettings();
        // "Arabic" (index 4) switches the layout direction to right-to-left.
        ((Spinner) s.findViewById(R.id.cmbLanguage)).setSelection(4);
        ((EditText) s.findViewById(R.id.txtCharacter)).setText("ISO-8859-2");
        ((EditText) s.findViewById(R.id.txtTextSize)).setText("15");
        // The click's work may post tasks to the main looper, and idle runs everything queued
        // there before the configuration is read.
        s.findViewById(R.id.btnSaveSettings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("ar", s.getResources().getConfiguration().locale.getLanguage());
        assertEquals(View.LAYOUT_DIRECTION_RTL, s.getResources().getConfiguration().getLayoutDirection());

        // The next start reads Config into Parametros.
        Parametros.setLanguageCode("en");
        // With these values cleared first, the assertions below can pass only if the new launcher
        // start loads them again from storage.
        Parametros.setCharset(null);
        Parametros.setTextSize(11);
        Robolectric.buildActivity(MikroWinboxProMD.class).setup();
        assertEquals("ar", Parametros.getLanguageCode());
        assertEquals("ISO-8859-2", charset());
        assertEquals(15, Parametros.getTextSize());

        // Settings opened again shows what was saved.
        s = abrirSettings();
        assertEquals(4, ((Spinner) s.findViewById(R.id.cmbLanguage)).getSelectedItemPosition());
        // The charset spinner is expected at position 2 for the saved ISO-8859-2, while the text
        // field holds the exact name.
        assertEquals(2, ((Spinner) s.findViewById(R.id.cmbCharacter)).getSelectedItemPosition());
        assertEquals("ISO-8859-2", ((EditText) s.findViewById(R.id.txtCharacter)).getText().toString());
        assertEquals("15", ((EditText) s.findViewById(R.id.txtTextSize)).getText().toString());

        // The size reaches the text of a module list row.
        CheckableLinearLayout fila = new CheckableLinearLayout(s, null);
        LinearLayout columnas = new LinearLayout(s);
        TextView texto = new TextView(s);
        columnas.addView(texto);
        fila.addView(columnas);
        new ConsultaDetalles(s, "Interface", null).actualizarTextSize(fila);
        // Size 15 is expected as 15 dp in pixels: applyDimension multiplies by the display density
        // (1.0 gives 15 px, 2.0 gives 30), compared within 0.01.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, s.getResources().getDisplayMetrics()),
                texto.getTextSize(), 0.01f);
    }
}
