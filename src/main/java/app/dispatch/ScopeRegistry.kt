package app.dispatch

import departmentsmap.DepartmentsMapViewModel

/** The departments map's view model, under the name that the first commit's map classes give it. */
typealias ScopeRegistry = DepartmentsMapViewModel
