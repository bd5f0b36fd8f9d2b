package repository

import api.HttpClientProvider

/**
 * The address data of the app: gives its callers (the address validator, the return order's
 * address search) the backend's address [api], through which they ask for suggestions.
 */
class AddressRepositoryImpl(val api: HttpClientProvider)
