package com.garlario.tools.fragment

/**
 * Hands the execution-task fragment (its lists, filters and adapters) to the picker's item-click
 * listener.
 */
internal class ExecutionTaskViewCreatedHandler(val fragment: ExecutionTaskFragment)
