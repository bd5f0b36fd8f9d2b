/*
 * Runs, as a Callable, one of five branches picked by kind, casting target and argument to the
 * types that branch needs, so a mismatched pair throws ClassCastException. Kind 0 wraps a tab's
 * order list in a page. Kind 1 queues an intent and starts the messaging service. Kind 2 filters
 * departments by text. Kind 3 writes a container to a file. Any other kind reads a tab's list from
 * OrdersCache.
 */
package app.orders

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.util.Log
import com.google.firebase.messaging.c0_2
import com.google.firebase.messaging.s_2
import model.DepartmentItem
import paging.OrdersPage
import repository.OrdersCache
import ru.lanlalix.domain.entity.order.list.OrdersTab
import search.DepartmentsSearch
import java.io.IOException
import java.util.ArrayDeque
import java.util.concurrent.Callable

/**
 * Runs one of several jobs, chosen by [kind], on [target] with [argument].
 */
class BackgroundTask(
  private val kind: Int,
  private val target: Any?,
  private val argument: Any?
) : Callable<Any?> {

  /**
   * An IOException can only come from the file write in kind 3; kind 1 turns service-start
   * failures into status codes instead of throwing.
   */
  @Throws(IOException::class)
  override fun call(): Any? {
    return when (kind) {
      0 -> {
        val list = (target as OrdersListStore).getOrdersByTab(argument as OrdersTab)
        // The third value is the page count at 15 orders per page, rounded up: 31 orders give
        // ceil(31 / 15.0) = 3, and an empty list gives 0.
        OrdersPage(list, 0, Math.ceil(list.size.toDouble() / 15).toInt(), list.size)
      }
      1 -> {
        val context = target as Context
        val serviceIntent = argument as Intent
        val starter = s_2.o()
        if (Log.isLoggable("FirebaseMessaging", 3)) {
          Log.d("FirebaseMessaging", "Starting service")
        }
        @Suppress("UNCHECKED_CAST")
        (starter.e as ArrayDeque<Intent>).offer(serviceIntent)
        val intent = Intent("com.google.firebase.MESSAGING_EVENT")
        intent.setPackage(context.packageName)
        // Resolve the messaging service class once and cache it on the starter
        val className: String? = synchronized(starter) {
          val cached = starter.b as String?
          if (cached != null) {
            cached
          } else {
            val info: ResolveInfo? = context.packageManager.resolveService(intent, 0)
            val serviceInfo: ServiceInfo? = info?.serviceInfo
            if (serviceInfo == null) {
              Log.e(
                "FirebaseMessaging",
                "Failed to resolve target intent service, skipping classname enforcement"
              )
              null
            } else if (context.packageName == serviceInfo.packageName && serviceInfo.name != null) {
              // A name starting with a dot is relative to the package, so package a.b with .Svc
              // becomes a.b.Svc.
              if (serviceInfo.name.startsWith(".")) {
                starter.b = context.packageName + serviceInfo.name
              } else {
                starter.b = serviceInfo.name
              }
              starter.b as String?
            } else {
              Log.e(
                "FirebaseMessaging",
                "Error resolving target intent service, skipping classname enforcement. Resolved service was: " +
                  serviceInfo.packageName + "/" + serviceInfo.name
              )
              null
            }
          }
        }
        if (className != null) {
          if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Restricting intent to a specific service: " + className)
          }
          intent.setClassName(context.packageName, className)
        }
        // Yields -1 when the service starts, 404 when no component is returned, 401 on
        // SecurityException and 402 on IllegalStateException.
        val result: Int = try {
          val component: ComponentName? = if (starter.s(context)) {
            c0_2.c(context, intent)
          } else {
            val started = context.startService(intent)
            Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed")
            started
          }
          if (component == null) {
            Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.")
            404
          } else {
            -1
          }
        } catch (e: SecurityException) {
          Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e)
          401
        } catch (e: IllegalStateException) {
          Log.e("FirebaseMessaging", "Failed to start service while in background: " + e)
          402
        }
        result
      }
      2 -> {
        val search = target as DepartmentsSearch
        val query = argument as String
        val matches = ArrayList<Any?>()
        for (element in search.items as Iterable<*>) {
          val item = element as DepartmentItem
          // The query is trimmed for each item and matched case-insensitively against name,
          // address and description, so a blank query matches every item; input order is kept.
          val trimmed = query.trim()
          val name = item.name
          if (name.contains(trimmed, true) ||
            item.address.contains(trimmed, true) ||
            item.description.contains(trimmed, true) ||
            name.contains(trimmed, true)
          ) {
            matches.add(element)
          }
        }
        matches
      }
      3 -> {
        val cacheClient = target as kg.d_2
        val container = argument as kg.e_2
        val storageClient = cacheClient.b
        // Writes are serialized on the storage client, and finally closes the stream even when
        // write throws, letting the IOException reach the caller.
        synchronized(storageClient) {
          val stream = storageClient.a.openFileOutput(storageClient.b, 0)
          try {
            stream.write(container.a.toString().toByteArray(Charsets.UTF_8))
          } finally {
            stream.close()
          }
        }
        null
      }
      else -> {
        val cache = target as OrdersCache
        val tab = argument as OrdersTab
        // A tab missing from ordersByTab throws IllegalStateException instead of returning null.
        cache.ordersByTab[tab] as List<*>? ?: throw IllegalStateException("can't be null in runtime")
      }
    }
  }
}
