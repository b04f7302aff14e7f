/*
 * Declares a static native method taking three strings, a float array and an Integer, and
 * returning a String.
 */
package com.pelraren.controlfordemo;

public class CmdHandler {
        public static native String calcProjWallDisInJNI(String disU, String disD,String disL,float[] fSLAdjList,Integer x);
}
