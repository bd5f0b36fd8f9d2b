// Stand-in for Huawei HMS Location Kit internals (not served here): the table of plug-in product ids.
package com.huawei.location.lite.common.plug

/**
 * Holds the plug-in product ids as annotated fields, which the app reads by reflection. The
 * stand-in has no plug-ins, so it declares no ids.
 */
class ProductId
