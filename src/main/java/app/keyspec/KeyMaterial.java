/*
 * Holds key material as a size, two short matrices and one short vector, implementing KeySpec so
 * it can be passed as a key spec; getters return the stored arrays themselves, not copies.
 */
package app.keyspec;

import java.security.spec.KeySpec;

public class KeyMaterial implements KeySpec {

    private int size;
    private short[][] matrixA;

    private short[][] matrixB;

    private short[] vector;

    public KeyMaterial(int size, short[][] matrixA, short[][] matrixB, short vector[]) {
        this.size = size;
        this.matrixA = matrixA;
        this.matrixB = matrixB;
        this.vector = vector;

    }

    public short[][] getMatrixA() {
        return matrixA;
    }

    public short[] getVector() {
        return vector;
    }

    public short[][] getMatrixB() {
        return matrixB;
    }

    public int getSize() {
        return size;
    }
}
