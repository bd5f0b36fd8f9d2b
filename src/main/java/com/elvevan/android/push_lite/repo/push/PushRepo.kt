package com.elvevan.android.push_lite.repo.push

import com.elvevan.android.push_lite.repo.push.local.PreferenceStore
import com.elvevan.android.push_lite.repo.push.remote.LitePushRemoteDataSource

/**
 * The push SDK's data: the push server's calls ([remoteApi]) and what the SDK keeps on the device
 * ([localPreferences]).
 */
interface PushRepo {
    val remoteApi: LitePushRemoteDataSource
    val localPreferences: PreferenceStore
}
