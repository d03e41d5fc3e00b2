package app.analytics4

/**
 * Identifies the user type by its type code
 */
sealed class UserType(val typeCode: Int) {
   /**
    * Codes are Standard 1, Guest 2, Premium 3. Custom(1) shares code 1 but never equals
    * StandardUser, because equality also checks the class.
    */
   object GuestUser : UserType(2)

   object StandardUser : UserType(1)

  object PremiumUser : UserType(3)

    /**
     * User type with a custom type code
     */
    data class Custom(val customValue: Int) : UserType(customValue)
}
