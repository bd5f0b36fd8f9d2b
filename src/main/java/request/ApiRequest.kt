package request

/**
 * The common base of the request bodies that the app sends to its server
 * (CreateReturnRequest's ReturnFromTerminalRequest and ReturnFromAddressRequest). It adds no
 * fields: Gson writes each body from its own fields.
 */
abstract class ApiRequest
