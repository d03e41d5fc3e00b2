package detached

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

/**
 * Stand-in for the renamed kotlinx.coroutines supervisor job: a job whose children fail on their
 * own without cancelling it or their siblings, a child of parent when one is given. The served
 * SupervisorJob does the work.
 */
class DetachedInstance(parent: Job?) : CompletableJob by SupervisorJob(parent)
