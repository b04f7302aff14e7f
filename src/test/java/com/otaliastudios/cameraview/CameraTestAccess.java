package com.otaliastudios.cameraview;

/** Test helper: hands a CameraView's listeners a taken picture, as its camera engine would. */
public class CameraTestAccess {
    public static void takePicture(CameraView cameraView, byte[] jpeg) {
        PictureResult.Stub stub = new PictureResult.Stub();
        stub.data = jpeg;
        cameraView.mCameraCallbacks.dispatchOnPictureTaken(stub);
    }
}
