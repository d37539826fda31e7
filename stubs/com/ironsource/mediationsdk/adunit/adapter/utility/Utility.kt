// Stand-in for the ironSource mediation SDK's ad data and error types.
package com.ironsource.mediationsdk.adunit.adapter.utility

class AdData(val configuration: Map<String, Any?>)

enum class AdapterErrorType { ADAPTER_ERROR_TYPE_NO_FILL, ADAPTER_ERROR_TYPE_INTERNAL }
