package com.elvevan.android.push_lite.analytics

/**
 * The value of a successful analytics call that carries no data: the event was accepted.
 */
class Ok
