package app.profile.validation

/**
 * The name screen's validator, which EditNameViewModel takes; the view model applies the rule
 * itself (both names non-empty, in updateName), so it has no members.
 */
class NameValidator
