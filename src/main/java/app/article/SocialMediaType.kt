package app.article

/** The network of an embedded social post, in the order of its codes 1 (Twitter) to 4 (TikTok). */
enum class SocialMediaType { TWITTER, OTHER, INSTAGRAM, TIKTOK }
