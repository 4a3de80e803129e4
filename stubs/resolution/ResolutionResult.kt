// Stand-in for CameraX's feature group resolution results.
package resolution

import featuregroup.FeatureSet

sealed interface ResolutionResult

class ResolvedFeatures(@JvmField val featureGroup: FeatureSet) : ResolutionResult

object UnresolvedFeatures : ResolutionResult
