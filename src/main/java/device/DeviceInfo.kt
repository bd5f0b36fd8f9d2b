package device

import com.elvevan.android.push_lite.repo.push.remote.model.domain.PushDeviceInfo

/**
 * The push SDK's device info as a `javax.inject.Provider` of [PushDeviceInfo]: the graph hands the
 * provider itself to the push controller (see `LibModule_ProvidePushControllerFactory`), so device
 * info is built only when the controller first asks for it.
 */
typealias DeviceInfo = javax.inject.Provider<PushDeviceInfo>
