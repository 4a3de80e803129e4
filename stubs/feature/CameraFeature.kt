// Stand-in for CameraX's group-able camera feature.
package feature

import core.CameraDetails
import featuretype.FeatureKind
import usecase.SessionSetup

interface CameraFeature {
    fun type(): FeatureKind

    /** Whether the camera supports this one feature for the session. */
    fun isSupported(sessionSetup: SessionSetup, cameraInfo: CameraDetails): Boolean
}
