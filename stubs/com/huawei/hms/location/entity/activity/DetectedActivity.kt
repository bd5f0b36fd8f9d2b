// Stand-in for Huawei HMS Location Kit (not served here): one recognised activity.
package com.huawei.hms.location.entity.activity

/**
 * One activity that recognition found.
 *
 * @property type the kind of activity, as a code (2 is standing still)
 */
class DetectedActivity(val type: Int)
