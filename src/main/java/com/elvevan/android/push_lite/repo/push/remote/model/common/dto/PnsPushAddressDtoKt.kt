/*
 * Maps a domain PnsPushAddress to its JSON DTO by copying both fields. JvmName fixes the class
 * name that Java callers see.
 */
@file:JvmName("PnsPushAddressDtoKt")

package com.elvevan.android.push_lite.repo.push.remote.model.common.dto

import com.elvevan.android.push_lite.repo.push.remote.model.domain.PnsPushAddress

internal fun PnsPushAddress.toDto() = PnsPushAddressDto(pns = pns, pnsPushAddress = pnsPushAddress)
