package provider

/**
 * A source of the current value of something about the device, asked each time it is needed
 * ([get]): `javax.inject.Provider`, under the name the push SDK's controller uses for the device
 * info it reads at each call instead of at start.
 */
typealias DeviceInfoProvider<T> = javax.inject.Provider<T>
