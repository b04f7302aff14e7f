/*
 * Gives each feature a fixed numeric id that differs from its position, e.g. PhotoMemory is third
 * but has id 8.
 */
package cc.popin.aladdin.assistant.adapter.entity

enum class FeatureType(val id: Int) {
    UploadPhoto(0),
    DeleteAllPhotos(1),
    PhotoMemory(8),
    MagicSketch(12),
    CompareHeight(15),
    AladdinFamily(11),
    Calendar(13),
    Birthday(7),
    ClockFace(2),
    ResetPwd(3),
    KeyboardInput(4),
    FreeUpMemory(5),
    FocusAdjustment(6),
    AladdinConnector(10),
    WallSurfaceAdaptation(14),
}
