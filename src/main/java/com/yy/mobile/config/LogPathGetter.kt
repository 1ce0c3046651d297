/*
 * A marker interface and four empty implementations that the flavour factories choose between.
 */
package com.yy.mobile.config

interface LogPathGetter

class MiLogPathGetter : LogPathGetter
class TieLogPathGetter : LogPathGetter
class MPLogPathGetter : LogPathGetter
class DefaultLogPathGetter : LogPathGetter
