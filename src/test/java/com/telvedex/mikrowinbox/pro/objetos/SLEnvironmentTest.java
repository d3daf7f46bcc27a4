package com.telvedex.mikrowinbox.pro.objetos;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SLEnvironmentTest {

    @Test
    public void parsesRowsOfEnvironmentPrint() {
        List<Map<String, String>> filas = new ArrayList<>();
        Map<String, String> r = new HashMap<>();
        r.put(".id", "*1");
        r.put("name", "contador");
        r.put("value", "5");
        filas.add(r);
        r = new HashMap<>();
        r.put(".id", "*2");
        r.put("name", "vacia");
        filas.add(r);

        List<SLEnvironment> datos = SLEnvironment.analizarSLEnvironment(filas);
        assertEquals(2, datos.size());
        assertEquals("*1", datos.get(0).getId());
        assertEquals("contador 5", datos.get(0).getAll());
        assertEquals("*2", datos.get(1).getId());
        assertEquals("vacia  ", datos.get(1).getAll());
    }
}
