package jp.jaldavel.app.player.ui.onboarding

/**
 * Private, so only code in this file can use it.
 */
private enum class Job(val value: String) {
    Employee("employee"),
    CivilServant("civil_servant"),
    Freelancer("freelancer"),
    Executive("executive"),
    HouseWifeOrHusband("house_wife_or_husband"),
    PartTimer("part_timer"),
    Student("student"),
    Unemployed("unemployed"),
}
