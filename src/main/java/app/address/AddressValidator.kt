package app.address

import repository.AddressRepositoryImpl

/**
 * The address lookup of the address fields (the address input screen, the return order's address
 * search): its [repository] asks the backend for the addresses that match the typed text.
 */
class AddressValidator(val repository: AddressRepositoryImpl)
