/*
 * Gson model of a persistent-service status reply: three nullable flags and the matched profiles.
 */
package com.sp.shuftipro_sdk.models.persistantModel

import com.google.gson.annotations.SerializedName

data class PersistantServiceStatusResponse(
    @SerializedName("error") var error: Boolean? = null,
    @SerializedName("end_persistent_wait_time") var endPersistentWaitTime: Boolean? = null,
    @SerializedName("continue_polling") var continuePolling: Boolean? = null,
    @SerializedName("persistent_profiles") var persistentProfiles: PersistentProfiles? = null
) {
    /**
     * The list sits one level down under the same key, at persistentProfiles.persistentProfiles.
     */
    data class PersistentProfiles(
        @SerializedName("persistent_profiles") var persistentProfiles: List<PersistentProfile>? = null
    )
}
