/*
 * Binds a remote data source and a local preference store as the PushRepo properties, with no
 * behaviour of its own.
 */
package com.elvevan.android.push_lite.repo.push

import com.elvevan.android.push_lite.repo.push.local.PreferenceStore
import com.elvevan.android.push_lite.repo.push.remote.LitePushRemoteDataSource

class LitePushRepoImpl (
    override val remoteApi: LitePushRemoteDataSource,
    override val localPreferences: PreferenceStore
) : PushRepo
