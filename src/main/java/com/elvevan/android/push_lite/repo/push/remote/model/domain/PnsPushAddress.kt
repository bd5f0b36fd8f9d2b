/*
 * Pairs a pns value with an address; only this module can construct it.
 */
package com.elvevan.android.push_lite.repo.push.remote.model.domain

data class PnsPushAddress internal constructor(
    val pns: String,
    val pnsPushAddress: String
)
