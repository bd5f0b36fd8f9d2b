package packages

/**
 * What a package lookup found about one installed package: filled in by AndroidCompat's
 * queryPackageInfo with the fields its flags ask for, the others left at their defaults
 * (versionCode -1 marks a package that was not found).
 */
class PackageInfoHolder {
    var versionName: String? = null
    var versionCode: Long = 0L
    var targetSdkVersion: Int = 0
    var signatureSha256: String? = null
    var uid: Int = 0
}
