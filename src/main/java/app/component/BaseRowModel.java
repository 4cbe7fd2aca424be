package app.component;

/**
 * Empty base type that only joins the two interfaces it implements.
 */
public abstract class BaseRowModel implements me.b_2.b_3, qe.a_2 {}
