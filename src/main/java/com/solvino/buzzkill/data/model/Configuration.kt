package com.solvino.buzzkill.data.model

/**
 * The settings of a rule's action. Every implementation is registered by hand in the polymorphic
 * module of data/db/JsonConfiguration.kt, which is how a stored configuration finds its class again.
 */
interface Configuration
