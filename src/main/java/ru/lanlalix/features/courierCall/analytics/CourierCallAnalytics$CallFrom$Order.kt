/*
 * Stateless singleton subtype of CallFrom, whose single instance can be compared by identity.
 */
package ru.lanlalix.features.courierCall.analytics

import pz.CallFrom

object `CourierCallAnalytics$CallFrom$Order` : CallFrom()
