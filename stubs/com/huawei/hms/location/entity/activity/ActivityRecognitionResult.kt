// Stand-in for Huawei HMS Location Kit (not served here): the result of activity recognition.
package com.huawei.hms.location.entity.activity

/**
 * The activities the user is probably doing, most probable first.
 *
 * @property probableActivities the detected activities, most probable first
 */
class ActivityRecognitionResult(val probableActivities: List<DetectedActivity>)
